/*
 * Holds one received chat message. Its fields can only be read, through getters, except the
 * sender's nickname and head image, which are public fields.
 */
package com.valtavel.shunv.base.bean;

/**
 * 收到的一条聊天消息(getchatmsg 的回复). ctype: "0"文字 "2"图片 "4"语音 "6"视频 "8"位置 "12"系统提示;
 * content 是 Uri 编码过的; addtime 为Unix秒.
 */
public class ReceiveMsgBean {
    private String id;
    private String sendid;
    private String content;
    private String ctype;
    private String recordinglength;
    /**
     * Seconds, not milliseconds: multiply by 1000 before building a java.util.Date from it.
     */
    private String addtime;
    private String latitude;
    private String longitude;
    public String wxnickname;
    public String wxheadimg;

    public String getId() {
        return id;
    }

    public String getSendid() {
        return sendid;
    }

    public String getContent() {
        return content;
    }

    public String getCtype() {
        return ctype;
    }

    public String getRecordinglength() {
        return recordinglength;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
