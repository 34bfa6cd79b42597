/*
 * Empty marker interface that lets the list in UserActivities hold UserActivityItem and any other
 * implementing type.
 */
package me.branevex.app.android.prod.domain.dto.user.activity;

public interface ActivityItem {
}
