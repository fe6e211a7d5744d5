/*
 * The account record the game receives on login. JuHeSdk fills the code, user ids, name, nickname
 * and token from ChannelUserInfo.
 */
package com.gartavia.utils;

/**
 * The account as the aggregation hands it to the game.
 */
public class JuHeUserInfo {
    /**
     * channel_id, channel_name and msg have getters but no setters, so they stay null on every
     * object of this class.
     */
    private String channel_id;
    private String channel_name;
    private String channel_userid;
    /**
     * JuHeSdk sets this to "0" on the login success path.
     */
    private String code;
    private String msg;
    private String juhe_nickname;
    /**
     * JuHeSdk stores the channel token here unchanged.
     */
    private String juhe_token;
    private String juhe_userid;
    private String juhe_username;

    public String getChannel_id() { return channel_id; }
    public String getChannel_name() { return channel_name; }
    public String getChannel_userid() { return channel_userid; }
    public void setChannel_userid(String channel_userid) { this.channel_userid = channel_userid; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getMsg() { return msg; }
    public String getJuhe_nickname() { return juhe_nickname; }
    public void setJuhe_nickname(String juhe_nickname) { this.juhe_nickname = juhe_nickname; }
    public String getJuhe_token() { return juhe_token; }
    public void setJuhe_token(String juhe_token) { this.juhe_token = juhe_token; }
    public String getJuhe_userid() { return juhe_userid; }
    public void setJuhe_userid(String juhe_userid) { this.juhe_userid = juhe_userid; }
    public String getJuhe_username() { return juhe_username; }
    public void setJuhe_username(String juhe_username) { this.juhe_username = juhe_username; }
}
