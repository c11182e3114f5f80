/*
 * Holds per-view event filter rules, keyed either by a view id or by a view class's simple name,
 * and built from short JSON type codes. addFilter turns the codes into a rule and stores it under
 * the id when one is given, otherwise under the class name, and switches on the matching lookup
 * mode. findFilter tries the id key first and falls back to the class name. clear empties the map
 * and turns both modes off.
 */
package com.lanvotro.instrument.internal;

import android.view.View;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;

public final class ActivityHistoryRepository {
    /**
     * Id keys and class-name keys share this one map, so a later addFilter with an equal key
     * replaces the earlier rule.
     */
    public Map<String, ViewFilterRule> filters = new HashMap<>();
    public boolean enabledByName;
    public boolean enabledById;

    public final ViewFilterRule findFilter(View view) {
        ViewFilterRule filter = null;
        if (view != null) {
            // An id match wins; the class-name lookup runs only when the id lookup is off or found
            // nothing.
            if (enabledById) {
                filter = filters.get(StringUtils.getViewId(view));
            }
            if (filter == null && enabledByName) {
                filter = filters.get(view.getClass().getSimpleName());
            }
        }
        return filter;
    }

    public enum EventType2 {
        LAYOUT, Text, Click, Hierarchy, Scroll, Visibility, All
    }
    public static final class ViewFilterRule {
        public String viewId, className;
        public Set<EventType2> types;

        public ViewFilterRule(String viewId, String className, Set<EventType2> types) {
            this.viewId = viewId;
            this.className = className;
            // Copies the caller's set, so later changes to that set do not alter the rule.
            this.types = new HashSet<>();
            this.types.addAll(types);
        }

        @Override
        public final String toString() {
            return viewId + " " + className + " " + types;
        }
    }

    public final void clear() {
        filters.clear();
        enabledById = false;
        enabledByName = false;
    }

    public final boolean allowsListViews() {
        // List views are allowed unless some rule is stored under the key "AbsListView".
        return !filters.containsKey("AbsListView");
    }

    public final void addFilter(String viewId, String className, JSONArray viewTypes) {
        Set<EventType2> types = new HashSet<>();
        if (viewTypes != null) {
            for (int i = 0; i < viewTypes.length(); i++) {
                EventType2 t = null;
                // Unknown codes leave t null and are skipped, so ["c", "x", "all"] yields {Click,
                // All}.
                switch (viewTypes.optString(i)) {
                    case "l":
                        t = EventType2.LAYOUT;
                        break;
                    case "t":
                        t = EventType2.Text;
                        break;
                    case "c":
                        t = EventType2.Click;
                        break;
                    case "v":
                        t = EventType2.Visibility;
                        break;
                    case "h":
                        t = EventType2.Hierarchy;
                        break;
                    case "s":
                        t = EventType2.Scroll;
                        break;
                    case "all":
                        t = EventType2.All;
                        break;
                }
                if (t != null) types.add(t);
            }
        }

        // A null array, or one with no known codes, stores nothing; a rule whose id and class name
        // are both empty is also dropped.
        if (types.size() > 0) {
            ViewFilterRule rule = new ViewFilterRule(viewId, className, types);
            if (!StringUtils.isEmpty(viewId)) {
                enabledById = true;
                filters.put(viewId, rule);
            } else if (!StringUtils.isEmpty(className)) {
                enabledByName = true;
                filters.put(className, rule);
            }
        }
    }
}
