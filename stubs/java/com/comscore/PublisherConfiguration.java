// Stand-in for comScore analytics (not served): a publisher client configuration.
package com.comscore;

public class PublisherConfiguration {

    public static class Builder {
        public Builder publisherId(String publisherId) {
            return this;
        }

        public PublisherConfiguration build() {
            return new PublisherConfiguration();
        }
    }
}
