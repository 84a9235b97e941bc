package com.melvenor.game.sdk.data.bean;

/** Stand-in for the game SDK's role: the game fills the fields, the plug-in reads the getters. */
public class GameRoleInfo {

    public String fightingCapacity, roleName, roleId, partyName, roleLevel, serverId, serverName, roleVip;

    public String getFightingCapacity() { return fightingCapacity; }
    public String getRoleName() { return roleName; }
    public String getRoleId() { return roleId; }
    public String getPartyName() { return partyName; }
    public String getRoleLevel() { return roleLevel; }
    public String getServerId() { return serverId; }
    public String getServerName() { return serverName; }
    public String getRoleVip() { return roleVip; }
}
