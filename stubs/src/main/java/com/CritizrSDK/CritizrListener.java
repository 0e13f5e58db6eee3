// Stand-in for the Critizr feedback SDK's listener (not served; its real name is unknown), written from this app's callers; not the vendor's code.
package com.CritizrSDK;

/** Told by the feedback SDK once the user has sent a feedback. */
public interface CritizrListener {

    void disableFeedbackButton();
}
