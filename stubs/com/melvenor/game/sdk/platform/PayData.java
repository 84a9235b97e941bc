package com.melvenor.game.sdk.platform;

/** Stand-in for the game SDK's order: the game fills the fields, the plug-in reads the getters. */
public class PayData {

    public float money;
    public String boRanOrderNum, roleId, productDec, productId, productName, partyName, roleName,
            serverId, serverName, roleLevel, roleVip;
    public int balance;

    public float getMoney() { return money; }
    public String getBoRanOrderNum() { return boRanOrderNum; }
    public String getRoleId() { return roleId; }
    public int getBalance() { return balance; }
    public String getProductDec() { return productDec; }
    public String getProductId() { return productId; }
    public String getProductName() { return productName; }
    public String getPartyName() { return partyName; }
    public String getRoleName() { return roleName; }
    public String getServerId() { return serverId; }
    public String getServerName() { return serverName; }
    public String getRoleLevel() { return roleLevel; }
    public String getRoleVip() { return roleVip; }
}
