// Stand-in for the Batch push/in-app SDK's BatchUserDataEditor (not served here), written from this app's callers; not the vendor's code.
package com.batch.android;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Collects changes to the user's identifier, attributes and tag collections; save() applies them,
 * in the order made, to the profile Batch.User keeps in memory.
 */
public class BatchUserDataEditor {

    private final List<Runnable> changes = new ArrayList<>();

    BatchUserDataEditor() {
    }

    public BatchUserDataEditor setIdentifier(String identifier) {
        changes.add(() -> Batch.User.identifier = identifier);
        return this;
    }

    private BatchUserDataEditor putAttribute(String key, Object value) {
        changes.add(() -> Batch.User.attributes.put(key, value));
        return this;
    }

    public BatchUserDataEditor setAttribute(String key, boolean value) {
        return putAttribute(key, value);
    }

    public BatchUserDataEditor setAttribute(String key, String value) {
        return putAttribute(key, value);
    }

    public BatchUserDataEditor setAttribute(String key, float value) {
        return putAttribute(key, value);
    }

    public BatchUserDataEditor setAttribute(String key, double value) {
        return putAttribute(key, value);
    }

    public BatchUserDataEditor setAttribute(String key, long value) {
        return putAttribute(key, value);
    }

    public BatchUserDataEditor setAttribute(String key, Date value) {
        return putAttribute(key, value);
    }

    public BatchUserDataEditor clearAttributes() {
        changes.add(Batch.User.attributes::clear);
        return this;
    }

    public BatchUserDataEditor addTag(String collection, String tag) {
        changes.add(() -> Batch.User.tagCollection(collection).add(tag));
        return this;
    }

    public BatchUserDataEditor removeTag(String collection, String tag) {
        changes.add(() -> Batch.User.tagCollection(collection).remove(tag));
        return this;
    }

    public BatchUserDataEditor clearTags() {
        changes.add(Batch.User.tags::clear);
        return this;
    }

    /**
     * Applies the queued changes only to the profile Batch.User keeps in memory and logs it;
     * unlike the SDK, which sends the saved data to Batch's servers, nothing leaves the app here.
     */
    public void save() {
        synchronized (Batch.User.class) {
            for (Runnable change : changes) {
                change.run();
            }
            changes.clear();
            Batch.log("user saved: id=" + Batch.User.identifier + " attributes=" + Batch.User.attributes
                    + " tags=" + Batch.User.tags);
        }
    }
}
