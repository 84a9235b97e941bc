package com.sum.wmly.domain;

/** Stand-in for the channel's role info: the plug-in fills it, the fields show what it was handed. */
public class RoleInfo {

    public String friendlist, gameRoleBalance, gameRoleGender, gameRolePower, partyId, partyName,
            partyRoleName, roleName, partyRoleId, roleCreateTime, profession, professionId, roleLevel,
            roleId, serverId, serverName, vipLevel;

    public void setFriendlist(String value) { friendlist = value; }
    public void setGameRoleBalance(String value) { gameRoleBalance = value; }
    public void setGameRoleGender(String value) { gameRoleGender = value; }
    public void setGameRolePower(String value) { gameRolePower = value; }
    public void setPartyId(String value) { partyId = value; }
    public void setPartyName(String value) { partyName = value; }
    public void setPartyRoleName(String value) { partyRoleName = value; }
    public void setRoleName(String value) { roleName = value; }
    public void setPartyRoleId(String value) { partyRoleId = value; }
    public void setRoleCreateTime(String value) { roleCreateTime = value; }
    public void setProfession(String value) { profession = value; }
    public void setProfessionId(String value) { professionId = value; }
    public void setRoleLevel(String value) { roleLevel = value; }
    public void setRoleId(String value) { roleId = value; }
    public void setServerId(String value) { serverId = value; }
    public void setServerName(String value) { serverName = value; }
    public void setVipLevel(String value) { vipLevel = value; }
}
