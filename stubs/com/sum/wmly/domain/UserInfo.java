package com.sum.wmly.domain;

/** Stand-in for the channel's signed-in user. */
public class UserInfo {

    private final String username, loginTime, token;

    public UserInfo(String username, String loginTime, String token) {
        this.username = username;
        this.loginTime = loginTime;
        this.token = token;
    }

    public String getUsername() { return username; }
    public String getLogin_time() { return loginTime; }
    public String getToken() { return token; }
}
