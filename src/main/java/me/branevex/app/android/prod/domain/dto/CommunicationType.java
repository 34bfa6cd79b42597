/*
 * Lists the channels a communication can use: email, push, or both.
 */
package me.branevex.app.android.prod.domain.dto;

public enum CommunicationType {
    EMAIL, PUSH, BOTH
}
