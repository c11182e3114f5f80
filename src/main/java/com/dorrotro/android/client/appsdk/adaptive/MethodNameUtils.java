/*
 * Turns groups of adaptive methods into display entries. joinTypes builds a sorted, pipe-joined
 * key from a group's method types, and the MethodUIFactory singleton maps that key plus the first
 * method's name to a title and an icon. getExtendedGroupTitle adds the method name when two groups
 * would share a title, and getMethodInfoList drives this for every group in list order.
 */
package com.dorrotro.android.client.appsdk.adaptive;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MethodNameUtils {
    public static final String TAG = "MethodNameUtils";

    public static class MethodInfo {
        public final String title;
        public final String icon;
        public final List<AdaptiveMethod> group;

        public MethodInfo(String title, String icon, List group) {
            this.title = title;
            this.icon = icon;
            this.group = group;
        }
    }

    /**
     * Sorts a copy of the list by type, ignoring case, and joins the types with "|". For types SMS
     * OTP and Email OTP the result is "Email OTP|SMS OTP", and an empty list gives an empty
     * string. The passed list itself is not reordered.
     */
    public static String joinTypes(List methods) {
        final AdaptiveMethod[] methodsArray = (AdaptiveMethod[]) methods.toArray(new AdaptiveMethod[0]);

        // Bubble sort by type, ignoring case
        boolean swapped = false;
        // swapped is reset to false whenever a pair is exchanged, so passes repeat until one full
        // pass moves nothing.
        do {
            swapped = true;
            for (int b = 0; b < (methods.size() - 1); b++) {
                AdaptiveMethod method = methodsArray[b];
                if (method.type.compareToIgnoreCase(methodsArray[b + 1].type) > 0) {
                    methodsArray[b] = methodsArray[b + 1];
                    methodsArray[b + 1] = method;
                    swapped = false;
                }
            }
        } while (!swapped);

        List sortedC = new ArrayList();
        Collections.addAll(sortedC, methodsArray);

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < sortedC.size(); i++) {
            if (i > 0) {
                sb.append("|");
            }
            sb.append(((AdaptiveMethod) sortedC.get(i)).type);
        }
        return sb.toString();
    }

    /**
     * group must be non-empty. Every group's title is compared with this group's title; the first
     * match is skipped, and a second match appends this group's first method name in parentheses.
     * So when two groups both resolve to title T, each gets "T (name)", while a title that occurs
     * once is returned unchanged.
     */
    public static String getExtendedGroupTitle(List<List<AdaptiveMethod>> groups, List<AdaptiveMethod> group, MethodUIFactory.Operation operation, Context context) {
        String title = MethodUIFactory.getInstance().getTitle(joinTypes(group),
                group.get(0).name,
                operation,
                context);
        StringBuilder builder = new StringBuilder().append(title);
        boolean firstFound = false;
        for (List<AdaptiveMethod> g : groups) {
            String title2 = MethodUIFactory.getInstance().getTitle(joinTypes(g),
                    g.get(0).name,
                    operation,
                    context);
            if (title2.equals(title)) {
                if (!firstFound) {
                    firstFound = true;
                    continue;
                }
                builder.append(" (");
                builder.append(group.get(0).name);
                builder.append(")");
                break;
            }
        }
        return builder.toString();
    }


    /**
     * Each group yields one entry with its extended title and icon. Because every title check
     * rescans all groups, the number of getTitle calls grows with the square of the group count.
     */
    public static List<MethodInfo> getMethodInfoList(List<List<AdaptiveMethod>> list, MethodUIFactory.Operation operation, Context context) {
        final List<MethodInfo> info = new ArrayList<>();
        for (final List<AdaptiveMethod> group : list) {
            final String title = getExtendedGroupTitle(list, group, operation, context);
            info.add(
                    new MethodInfo(
                            title,
                            MethodUIFactory.getInstance().getIcon(
                                    joinTypes(group),
                                    group.get(0).name,
                                    context
                            ),
                            group
                    )
            );
        }
        return info;
    }
}
