// Stand-in for the Batch push/in-app SDK's BatchMessage (not served here), written from this app's callers; not the vendor's code.
package com.batch.android;

/** An in-app message waiting to be shown. No back end delivers any here. */
public class BatchMessage {
}
