/*
 * Checks the feedback helpers: the app info text with an optional message placed ahead of it, and
 * the view intent used to file an issue.
 */
package com.galnevia.ui

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.FeedbackUtils

@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun appInfoFollowsAnyGivenTextAndTheIssueLinkEncodesIt() {
        val info = FeedbackUtils.buildAppInfo(context, "  ")
        assertTrue(info, info.startsWith("App version: 2.0\nAndroid: "))
        // Given text comes first, then a blank line, a separator line, and the same info block.
        assertEquals("crash\n\n---\n$info", FeedbackUtils.buildAppInfo(context, "crash"))

        val issue = FeedbackUtils.createIssueIntent("a & b")
        assertEquals(Intent.ACTION_VIEW, issue.action)
        // The parameter decodes back to the exact text, so the ampersand was encoded and did not
        // split the query.
        assertEquals("a & b", issue.data!!.getQueryParameter("body"))
        assertEquals("", issue.data!!.getQueryParameter("title"))
    }
}
