package com.melbelia.presentation.common.bean.mgm;

/**
 * One movement of the invite-a-friend history: points (euros or gigabytes) received or spent.
 */
public class GalsaTroViewModel {

    private String date;
    private String invitationId;
    private String invitationPhone;
    private String type;
    private Float points;
    private GalsaTroType detailType;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getInvitationId() {
        return invitationId;
    }

    public void setInvitationId(String invitationId) {
        this.invitationId = invitationId;
    }

    public String getInvitationPhone() {
        return invitationPhone;
    }

    public void setInvitationPhone(String invitationPhone) {
        this.invitationPhone = invitationPhone;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Float getPoints() {
        return points;
    }

    public void setPoints(Float points) {
        this.points = points;
    }

    public GalsaTroType getDetailType() {
        return detailType;
    }

    public void setDetailType(GalsaTroType detailType) {
        this.detailType = detailType;
    }
}
