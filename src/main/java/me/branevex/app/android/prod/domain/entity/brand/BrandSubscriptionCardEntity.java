/*
 * Serializable subscription part of a BrandCardEntity: an id, an integer balance, a
 * MemberGetMemberBrandCardEntity and a message text. Values are set once by the four-argument
 * constructor and there are no setters.
 */
package me.branevex.app.android.prod.domain.entity.brand;

import java.io.Serializable;

public final class BrandSubscriptionCardEntity implements Serializable {

    private long id;
    private int balance;
    private MemberGetMemberBrandCardEntity memberBrandCardEntity;
    private String message;

    /**
     * Package-private no-argument form leaves id and balance 0 and the member entity and message
     * null.
     */
    BrandSubscriptionCardEntity() {

    }

    public BrandSubscriptionCardEntity(long id, int balance, MemberGetMemberBrandCardEntity memberBrandCardEntity, String message) {
        this.id = id;
        this.balance = balance;
        this.memberBrandCardEntity = memberBrandCardEntity;
        this.message = message;
    }

    public long getId() {
        return id;
    }

    public int getBalance() {
        return balance;
    }

    public MemberGetMemberBrandCardEntity getMemberBrandCardEntity() {
        return memberBrandCardEntity;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Prints the nested member entity through its own toString, and the message without quotes.
     */
    @Override
    public String toString() {
        return "BrandSubscriptionCardEntity{" +
                "id=" + id +
                ", balance=" + balance +
                ", memberBrandCardEntity=" + memberBrandCardEntity +
                ", message=" + message +
                '}';
    }
}
