/*
 * Holds one page of user activity: a list of ActivityItem entries and the next page number. Both
 * fields are final and have no setters. The list is stored as passed, not copied, so anyone
 * sharing that list can still change its contents.
 */
package me.branevex.app.android.prod.domain.dto.user.activity;

import java.util.List;

public final class UserActivities {

    private final List<ActivityItem> listUserActivityDates;

    private final int nextPage;

    public UserActivities(List<ActivityItem> listUserActivityDates, int nextPage) {
        this.listUserActivityDates = listUserActivityDates;
        this.nextPage = nextPage;
    }

    public List<ActivityItem> getListUserActivityDates() {
        return listUserActivityDates;
    }

    public int getNextPage() {
        return nextPage;
    }

    /**
     * Prints each list element through its own toString.
     */
    @Override
    public String toString() {
        return "UserActivities{" +
                "listUserActivityDates=" + listUserActivityDates +
                ", nextPage=" + nextPage +
                '}';
    }
}
