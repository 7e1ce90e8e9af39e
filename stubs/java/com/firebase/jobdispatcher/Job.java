// Small stand-in for firebase-jobdispatcher (not served by the registry), written from the app's callers.
package com.firebase.jobdispatcher;

/** A job: which JobService runs it, under which tag. */
public final class Job implements JobParameters {
    private final Class<? extends JobService> service;
    private final String tag;

    private Job(Builder builder) {
        service = builder.service;
        tag = builder.tag;
    }

    @Override
    public String getTag() {
        return tag;
    }

    public static final class Builder {
        private Class<? extends JobService> service;
        private String tag;

        Builder() {
        }

        public Builder setService(Class<? extends JobService> service) {
            this.service = service;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Job build() {
            // Unlike the library, build never checks service or tag.
            return new Job(this);
        }
    }
}
