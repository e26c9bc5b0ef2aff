/*
 * Mutable value object for one chat row, with a getter and a setter for each field and no other
 * logic. Its ten fields match the chatmsg table's columns except _id and qunid, so a stored row
 * maps onto one object minus its conversation key.
 */
package com.valtavel.shunv.chat;

/**
 * One chat row: shown by ChatMessageAdapter and stored in the chatmsg table.
 * ctype picks the row layout (sent 0/2/4/6/8, received 1/3/5/7/9, 12 system notice);
 * sendtime is epoch seconds as text, duration is voice length in seconds (float text).
 */
public class ChatMessage {
    /**
     * Stored in the table's id column, which is separate from the autoincrement _id that gives row
     * order.
     */
    private String id;
    private String userid;
    private String name;
    private String headimg;
    private String content;
    private String ctype;
    private String sendtime;
    /**
     * Text such as "2.5", so parse it as a float, not an int.
     */
    private String duration;
    /**
     * Coordinates are kept as text and stored unparsed in their own columns.
     */
    private String latitude;
    private String longitude;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCtype() {
        return ctype;
    }

    public void setCtype(String ctype) {
        this.ctype = ctype;
    }

    public String getSendtime() {
        return sendtime;
    }

    public void setSendtime(String sendtime) {
        this.sendtime = sendtime;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
