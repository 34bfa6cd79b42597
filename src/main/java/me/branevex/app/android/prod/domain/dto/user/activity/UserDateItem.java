/*
 * Holds a list row that carries just a date. It sits among the other ActivityItem rows so one list
 * can mix headings and activities.
 */
package me.branevex.app.android.prod.domain.dto.user.activity;

import java.util.Date;

/**
 * The date heading the activities of one day in an activity list.
 */
public final class UserDateItem implements ActivityItem {

    private final Date date;

    public UserDateItem(Date date) {
        this.date = date;
    }

    public Date getDate() {
        return date;
    }
}
