/*
 * Adds view filter rules to an ActivityHistoryRepository and checks two things: how event codes
 * from a JSON array become EventType2 sets, and how stored rules are matched to views. Rules are
 * kept in filters under the class name they were added for, and findFilter returns the rule for a
 * given view or null. Unknown codes are dropped, and a rule left with no known code is not stored
 * at all.
 */
package com.lanvotro.instrument.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.EnumSet;

/** The view filter rules of the session capture: which views' events are left out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivityHistoryRepositoryTest {

    @Test
    public void aRuleFindsTheViewsOfItsClassAndKeepsOnlyKnownEventCodes() {
        ActivityHistoryRepository repository = new ActivityHistoryRepository();
        // Of the three codes, t maps to Text and c to Click; zz is unknown and is dropped from the
        // set.
        repository.addFilter("", "TextView", new JSONArray().put("t").put("c").put("zz"));

        ActivityHistoryRepository.ViewFilterRule rule =
                repository.findFilter(new TextView(RuntimeEnvironment.getApplication()));

        assertEquals(EnumSet.of(ActivityHistoryRepository.EventType2.Text, ActivityHistoryRepository.EventType2.Click),
                rule.types);
        // A plain View is not a TextView, so no rule is found for it.
        assertNull(repository.findFilter(new View(RuntimeEnvironment.getApplication())));
    }

    @Test
    public void aRuleWithNoKnownCodeIsNotStored() {
        ActivityHistoryRepository repository = new ActivityHistoryRepository();
        repository.addFilter("", "AbsListView", new JSONArray().put("x"));
        repository.addFilter("", "AbsListView", null);
        // Neither an array of only unknown codes nor a null array adds an entry.
        assertEquals(0, repository.filters.size());

        repository.addFilter("", "AbsListView", new JSONArray().put("all"));
        // Once an AbsListView rule with the all code is stored, allowsListViews is expected to
        // report false.
        assertFalse(repository.allowsListViews());
        assertEquals(EnumSet.of(ActivityHistoryRepository.EventType2.All),
                repository.filters.get("AbsListView").types);
    }
}
