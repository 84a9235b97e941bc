package com.sum.wmly.domain;

/** Stand-in for the channel's pay order: the plug-in fills it, the fields show what it was handed. */
public class PayInfor {

    public String amount, cpOrderID, extrasParams, gameRoleBalance, goodsdesc, goodsID, goodsName,
            partyName, roleId, roleName, serverId, serverName, userLevel, vipLevel, sign;
    public int count;
    public double price;

    public void setAmount(String value) { amount = value; }
    public void setCount(int value) { count = value; }
    public void setPrice(double value) { price = value; }
    public void setCpOrderID(String value) { cpOrderID = value; }
    public void setExtrasParams(String value) { extrasParams = value; }
    public void setGameRoleBalance(String value) { gameRoleBalance = value; }
    public void setGoodsdesc(String value) { goodsdesc = value; }
    public void setGoodsID(String value) { goodsID = value; }
    public void setGoodsName(String value) { goodsName = value; }
    public void setPartyName(String value) { partyName = value; }
    public void setRoleId(String value) { roleId = value; }
    public void setRoleName(String value) { roleName = value; }
    public void setServerId(String value) { serverId = value; }
    public void setServerName(String value) { serverName = value; }
    public void setUserLevel(String value) { userLevel = value; }
    public void setVipLevel(String value) { vipLevel = value; }
    public void setSign(String value) { sign = value; }
}
