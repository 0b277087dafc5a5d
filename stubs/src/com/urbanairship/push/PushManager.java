// Stand-in for Urban Airship's PushManager (com.urbanairship.push, not served), written from the app's callers: keeps the settings; no push arrives.
package com.urbanairship.push;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class PushManager {
    private final Set<String> tags = new LinkedHashSet<>();
    private boolean userNotificationsEnabled;
    private String alias;

    public void setUserNotificationsEnabled(boolean enabled) {
        userNotificationsEnabled = enabled;
    }

    public boolean getUserNotificationsEnabled() {
        return userNotificationsEnabled;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getAlias() {
        return alias;
    }

    public Set<String> getTags() {
        return Collections.unmodifiableSet(tags);
    }

    public TagEditor editTags() {
        return new TagEditor();
    }

    /** Tags are added at once. */
    public class TagEditor {
        public TagEditor addTag(String tag) {
            tags.add(tag);
            return this;
        }
    }
}
