// Stand-in for comScore analytics (not served): its configuration, as MyApplication sets it.
package com.comscore;

public class Configuration {

    public void addClient(PublisherConfiguration client) {
    }

    public void setApplicationId(String applicationId) {
    }
}
