/*
 * Holds the fields behind CouponViewDetails in final fields with value semantics. It also contains
 * the builder that the abstract class hands out. The constructor rejects null for day, month, hour
 * and title and accepts null for the remaining CharSequences. equals and hashCode cover all eleven
 * fields and treat null optional fields as equal only to null. ValueBuilder.build() checks that
 * the required properties were set, then creates the parcelable subclass, which adds the Parcel
 * encoding.
 */
package me.branevex.app.android.prod.ui.features.brand.coupon;

/**
 * Abstract so only ParcelableCouponViewDetails can be built. It adds the describeContents and
 * writeToParcel methods that Parcelable needs.
 */
abstract class CouponViewDetailsValue extends CouponViewDetails {
    private final String day;
    private final String month;
    private final String hour;
    private final CharSequence purchaseDate;
    private final String title;
    private final CharSequence description;
    private final int statusColor;
    private final int statusSecondaryColor;
    private final boolean hasFirstLineIcon;
    private final CharSequence firstLine;
    private final CharSequence secondLine;

    /**
     * This check runs as well as the builder's, because the Parcel creator calls the constructor
     * directly. A null day read from a Parcel therefore throws here.
     */
    CouponViewDetailsValue(String day, String month, String hour, CharSequence purchaseDate, String title,
            CharSequence description, int statusColor, int statusSecondaryColor, boolean hasFirstLineIcon,
            CharSequence firstLine, CharSequence secondLine) {
        if (day == null) {
            throw new NullPointerException("Null day");
        }
        this.day = day;
        if (month == null) {
            throw new NullPointerException("Null month");
        }
        this.month = month;
        if (hour == null) {
            throw new NullPointerException("Null hour");
        }
        this.hour = hour;
        // purchaseDate, description, firstLine and secondLine are optional, and their getters may
        // return null.
        this.purchaseDate = purchaseDate;
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
        this.description = description;
        this.statusColor = statusColor;
        this.statusSecondaryColor = statusSecondaryColor;
        this.hasFirstLineIcon = hasFirstLineIcon;
        this.firstLine = firstLine;
        this.secondLine = secondLine;
    }

    @Override
    public String getDay() {
        return day;
    }

    @Override
    public String getMonth() {
        return month;
    }

    @Override
    public String getHour() {
        return hour;
    }

    @Override
    public CharSequence getPurchaseDate() {
        return purchaseDate;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public CharSequence getDescription() {
        return description;
    }

    @Override
    public int getStatusColor() {
        return statusColor;
    }

    @Override
    public int getStatusSecondaryColor() {
        return statusSecondaryColor;
    }

    @Override
    public boolean hasFirstLineIcon() {
        return hasFirstLineIcon;
    }

    @Override
    public CharSequence getFirstLine() {
        return firstLine;
    }

    @Override
    public CharSequence getSecondLine() {
        return secondLine;
    }

    @Override
    public String toString() {
        return "CouponViewDetails{day=" + day + ", month=" + month + ", hour=" + hour + ", purchaseDate="
                + purchaseDate + ", title=" + title + ", description=" + description + ", statusColor="
                + statusColor + ", statusSecondaryColor=" + statusSecondaryColor + ", hasFirstLineIcon="
                + hasFirstLineIcon + ", firstLine=" + firstLine + ", secondLine=" + secondLine + "}";
    }

    /**
     * Compares against any CouponViewDetails through its getters, not only this class. The
     * required fields are compared directly because the constructor guarantees they are non-null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CouponViewDetails) {
            CouponViewDetails that = (CouponViewDetails) o;
            return day.equals(that.getDay())
                    && month.equals(that.getMonth())
                    && hour.equals(that.getHour())
                    && (purchaseDate == null ? that.getPurchaseDate() == null : purchaseDate.equals(that.getPurchaseDate()))
                    && title.equals(that.getTitle())
                    && (description == null ? that.getDescription() == null : description.equals(that.getDescription()))
                    && statusColor == that.getStatusColor()
                    && statusSecondaryColor == that.getStatusSecondaryColor()
                    && hasFirstLineIcon == that.hasFirstLineIcon()
                    && (firstLine == null ? that.getFirstLine() == null : firstLine.equals(that.getFirstLine()))
                    && (secondLine == null ? that.getSecondLine() == null : secondLine.equals(that.getSecondLine()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts from 1000003 and, for each field in equals order, multiplies by 1000003 and XORs
        // in the field hash. Null optional fields count as 0, so equal objects get equal hashes.
        int h = 1000003;
        h ^= day.hashCode();
        h *= 1000003;
        h ^= month.hashCode();
        h *= 1000003;
        h ^= hour.hashCode();
        h *= 1000003;
        h ^= (purchaseDate == null) ? 0 : purchaseDate.hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= statusColor;
        h *= 1000003;
        h ^= statusSecondaryColor;
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        h ^= hasFirstLineIcon ? 1231 : 1237;
        h *= 1000003;
        h ^= (firstLine == null) ? 0 : firstLine.hashCode();
        h *= 1000003;
        h ^= (secondLine == null) ? 0 : secondLine.hashCode();
        return h;
    }

    /**
     * The setters return this, so the factory's reassignments of builder keep pointing at the same
     * object.
     */
    static final class ValueBuilder extends CouponViewDetails.Builder {
        private String day;
        private String month;
        private String hour;
        private CharSequence purchaseDate;
        private String title;
        private CharSequence description;
        /**
         * Boxed types leave unset values null, so build() can tell a color of 0 or a false flag
         * apart from a missing one.
         */
        private Integer statusColor;
        private Integer statusSecondaryColor;
        private Boolean hasFirstLineIcon;
        private CharSequence firstLine;
        private CharSequence secondLine;

        @Override
        public CouponViewDetails.Builder setDay(String day) {
            this.day = day;
            return this;
        }

        @Override
        public CouponViewDetails.Builder setMonth(String month) {
            this.month = month;
            return this;
        }

        @Override
        public CouponViewDetails.Builder setHour(String hour) {
            this.hour = hour;
            return this;
        }

        @Override
        public CouponViewDetails.Builder setPurchaseDate(CharSequence purchaseDate) {
            this.purchaseDate = purchaseDate;
            return this;
        }

        @Override
        public CouponViewDetails.Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        @Override
        public CouponViewDetails.Builder setDescription(CharSequence description) {
            this.description = description;
            return this;
        }

        @Override
        public CouponViewDetails.Builder setStatusColor(int statusColor) {
            this.statusColor = statusColor;
            return this;
        }

        @Override
        public CouponViewDetails.Builder setStatusSecondaryColor(int statusSecondaryColor) {
            this.statusSecondaryColor = statusSecondaryColor;
            return this;
        }

        @Override
        public CouponViewDetails.Builder setHasFirstLineIcon(boolean hasIcon) {
            this.hasFirstLineIcon = hasIcon;
            return this;
        }

        @Override
        public CouponViewDetails.Builder setFirstLine(CharSequence firstLine) {
            this.firstLine = firstLine;
            return this;
        }

        @Override
        public CouponViewDetails.Builder setSecondLine(CharSequence secondLine) {
            this.secondLine = secondLine;
            return this;
        }

        @Override
        public CouponViewDetails build() {
            // Collects every missing name before throwing, so one error lists all of them. For
            // example, with day and title unset the message ends ": day title".
            String missing = "";
            if (day == null) {
                missing += " day";
            }
            if (month == null) {
                missing += " month";
            }
            if (hour == null) {
                missing += " hour";
            }
            if (title == null) {
                missing += " title";
            }
            if (statusColor == null) {
                missing += " statusColor";
            }
            if (statusSecondaryColor == null) {
                missing += " statusSecondaryColor";
            }
            if (hasFirstLineIcon == null) {
                missing += " hasFirstLineIcon";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The Integer and Boolean values are unboxed here. The checks above make sure none of
            // them is null.
            return new ParcelableCouponViewDetails(day, month, hour, purchaseDate, title, description,
                    statusColor, statusSecondaryColor, hasFirstLineIcon, firstLine, secondLine);
        }
    }
}
