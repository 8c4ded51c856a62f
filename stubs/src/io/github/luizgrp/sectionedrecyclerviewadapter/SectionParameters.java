/* Replacement for SectionedRecyclerViewAdapter's SectionParameters (the library is not served by any
 * registry): only the members this app calls. The layouts a Section inflates for its items and its
 * header (none when no header layout is given). */
package io.github.luizgrp.sectionedrecyclerviewadapter;

public final class SectionParameters {

    final Integer itemResourceId;
    final Integer headerResourceId;

    private SectionParameters(Builder builder) {
        this.itemResourceId = builder.itemResourceId;
        this.headerResourceId = builder.headerResourceId;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Integer itemResourceId;
        private Integer headerResourceId;

        private Builder() {
        }

        public Builder itemResourceId(int layoutId) {
            this.itemResourceId = layoutId;
            return this;
        }

        public Builder headerResourceId(int layoutId) {
            this.headerResourceId = layoutId;
            return this;
        }

        public SectionParameters build() {
            if (itemResourceId == null) {
                throw new IllegalStateException("itemResourceId is required");
            }
            return new SectionParameters(this);
        }
    }
}
