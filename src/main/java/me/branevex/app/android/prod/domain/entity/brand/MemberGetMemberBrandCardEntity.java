/*
 * Holds the member-get-member part of a subscription card. It is Serializable, so it can go in a
 * Bundle.
 */
package me.branevex.app.android.prod.domain.entity.brand;

import java.io.Serializable;

/**
 * Member-get-member data of a subscription: the user's code, the link to share and its text.
 */
public final class MemberGetMemberBrandCardEntity implements Serializable {

    private String code;
    private String link;
    private String text;

    /**
     * The argument order is code, link, text, which differs from CardsMemberGetMemberResponse's
     * text, code, link. Copying positionally between them would mix the values up.
     */
    public MemberGetMemberBrandCardEntity(String code, String link, String text) {
        this.code = code;
        this.link = link;
        this.text = text;
    }

    public String getCode() {
        return code;
    }

    public String getLink() {
        return link;
    }

    public String getText() {
        return text;
    }
}
