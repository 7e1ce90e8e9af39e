/*
 * Plain holder for one points record. points is an int, so a missing value reads as 0, and addTime
 * is kept as the reply's text rather than parsed into a date.
 */
package com.obtaren.user.bean;

/** One row of member/points/log: the points gained or spent, why, and when. */
public class MemberPoints {

    private int points;
    private String description;
    private String addTime;

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }
}
