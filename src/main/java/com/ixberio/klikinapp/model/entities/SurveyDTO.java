/*
 * Survey record linked to a commerce. Id, commerce, points and tripadvisor text are read-only,
 * score can be both read and written, and comments can only be written.
 */
package com.ixberio.klikinapp.model.entities;

public class SurveyDTO {

    private String id;
    private CommerceDTO commerce;
    private int score;
    private String comments;
    private int points;
    private String tripadvisor;

    public String getId() {
        return id;
    }

    public CommerceDTO getCommerce() {
        return commerce;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public int getPoints() {
        return points;
    }

    public String getTripadvisor() {
        return tripadvisor;
    }
}
