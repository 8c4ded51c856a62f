package com.syvazo.model;

import java.util.List;

/**
 * Holder of the open-door list; the callers parse the ResultBean alone from a command result.
 */
public class UnCloseDoorEntry {

    /**
     * Sent back by the host when arming meets open doors or windows: plugins are the open ones.
     * force is true when the host did not arm and waits for the user to arm anyway; false when it
     * armed and only reports them.
     */
    public static class ResultBean {

        private boolean force;
        private List<PluginsBean> plugins;

        public boolean isForce() {
            return force;
        }

        public List<PluginsBean> getPlugins() {
            return plugins;
        }

        public static class PluginsBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
