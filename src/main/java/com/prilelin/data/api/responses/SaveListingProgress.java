/*
 * Closed set of events reporting progress while a listing is saved. Events that carry no data are
 * single shared objects reached through INSTANCE. Photo events carry a position index, and upload
 * events also carry the total count. Save start and complete events carry a Listing.
 */
package com.prilelin.data.api.responses;

import com.prilelin.api.models.Listing;

public abstract class SaveListingProgress {

    /**
     * Private, so no class outside this file can subclass it, and the nested types form the whole
     * set of events a consumer must handle.
     */
    private SaveListingProgress() {
    }

    public static final class DeleteCacheComplete extends SaveListingProgress {
        /**
         * Only one instance can exist because the constructor is private, so it can be matched
         * with == as well as instanceof.
         */
        public static final SaveListingProgress.DeleteCacheComplete INSTANCE;

        private DeleteCacheComplete() {
            super();
        }

        static {
            SaveListingProgress.DeleteCacheComplete instance = new SaveListingProgress.DeleteCacheComplete();
            INSTANCE = instance;
        }
    }

    public static final class UploadGaragePhotoComplete extends SaveListingProgress {
        public static final SaveListingProgress.UploadGaragePhotoComplete INSTANCE;

        private UploadGaragePhotoComplete() {
            super();
        }

        static {
            SaveListingProgress.UploadGaragePhotoComplete instance = new SaveListingProgress.UploadGaragePhotoComplete();
            INSTANCE = instance;
        }
    }

    public static final class DeletePhotoComplete extends SaveListingProgress {
        /**
         * Position of the photo being deleted, stored as given by the caller without any range
         * check.
         */
        private final int index;

        public final int getIndex() {
            return this.index;
        }

        public DeletePhotoComplete(int index) {
            super();
            this.index = index;
        }
    }

    public static final class DeletePhotoStart extends SaveListingProgress {
        private final int index;

        public final int getIndex() {
            return this.index;
        }

        public DeletePhotoStart(int index) {
            super();
            this.index = index;
        }
    }

    public static final class SaveComplete extends SaveListingProgress {
        private final Listing listing;

        public final Listing getListing() {
            return this.listing;
        }

        public SaveComplete(Listing listing) {
            super();
            this.listing = listing;
        }
    }

    public static final class UploadPhotoComplete extends SaveListingProgress {
        /**
         * Index and total together let a listener show progress such as 2 of 5; neither value is
         * checked against the other.
         */
        private final int index;
        private final int total;

        public final int getTotal() {
            return this.total;
        }

        public final int getIndex() {
            return this.index;
        }

        public UploadPhotoComplete(int index, int total) {
            super();
            this.index = index;
            this.total = total;
        }
    }

    public static final class UploadPhotoStart extends SaveListingProgress {
        private final int index;
        private final int total;

        public final int getTotal() {
            return this.total;
        }

        public final int getIndex() {
            return this.index;
        }

        public UploadPhotoStart(int index, int total) {
            super();
            this.index = index;
            this.total = total;
        }
    }

    public static final class SaveStart extends SaveListingProgress {
        /**
         * The listing handed in by whoever emits the event; it is stored as given, without any
         * null check.
         */
        private final Listing listing;

        public final Listing getListing() {
            return this.listing;
        }

        public SaveStart(Listing listing) {
            super();
            this.listing = listing;
        }
    }
}
