/*
 * Picks which methods to offer next from a map of method sequences keyed by index.
 * startedSequences holds the indexes still consistent with the methods already chosen. getMethods
 * offers the first method of each of them, falling back to every sequence when none remains.
 * updateStartedSequences narrows that list after a choice: its first call seeds the list with
 * every sequence containing a method of the chosen type and name, and later calls only drop
 * sequences. The offered methods come back grouped as in MethodUIFactory. Each group is pruned to
 * matching methods and filled with the server data.
 */
package com.dorrotro.android.client.appsdk.adaptive;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Selects the first methods of the started sequences (or of all sequences if none matches)
 * and groups them by the method groups of the MethodUIFactory.
 */
public class LeastChoice {

    /**
     * Raw list of sequence keys. It is emptied when no started sequence yields a first method.
     */
    public final ArrayList startedSequences = new ArrayList();

    public AdaptiveJob.MethodsToVerify getMethods(HashMap<String, AdaptiveResponse.AuthMethods> sequences) {

        ArrayList<AdaptiveMethod> firstMethods = collectFirstMethods(sequences, startedSequences);

        if (firstMethods.isEmpty()) {
            // reset
            startedSequences.clear();
            // Example: with sequences {"0":[A,B],"1":[C]} and none started, the first methods are
            // A and C, in HashMap key order.
            firstMethods = collectFirstMethods(sequences, sequences.keySet());
        }

        AdaptiveJob.MethodsToVerify methodsToVerify = new AdaptiveJob.MethodsToVerify();
        MethodGroups methodGroups = new MethodGroups();
        // Methods are removed from these group lists and overwritten with server data below.
        methodGroups.groups = MethodUIFactory.getInstance().getGroups();

        // keep only the group methods that match one of the first methods
        Iterator<List<AdaptiveMethod>> goupItr = methodGroups.groups.iterator();
        while (goupItr.hasNext()) {
            List<AdaptiveMethod> group = goupItr.next();
            Iterator<AdaptiveMethod> methodItr = group.iterator();
            while (methodItr.hasNext()) {
                AdaptiveMethod method = methodItr.next();
                boolean methodNotFound = true;
                for (AdaptiveMethod firstMethod : firstMethods) {
                    if (firstMethod.isSameTypeName(method)) {
                        methodNotFound = false;
                        break;
                    }
                }
                if (methodNotFound) {
                    // Group methods whose type and name match none of the first methods are
                    // dropped. Groups left empty are dropped as well.
                    methodItr.remove();
                }
            }

            if (group.size() == 0) {
                goupItr.remove();
            }
        }

        // LinkedHashSet keeps the order of the first methods and lists a group once, even when
        // several first methods fall into it.
        Set groups = new LinkedHashSet();

        for (AdaptiveMethod firstMethod : firstMethods) {
            List<AdaptiveMethod> foundGroup = null;

            for (List<AdaptiveMethod> group : (List<List<AdaptiveMethod>>) methodGroups.groups) {

                for (AdaptiveMethod method : group) {

                    if (method.isSameTypeName(firstMethod)) {
                        // take over the data of the first method
                        method.copyFrom(firstMethod);
                        foundGroup = group;
                        break;
                    }
                }

                if (foundGroup != null) {
                    break;
                }
            }

            // A first method that no group covers gets its own one-item group, which is also
            // appended to methodGroups.
            if (foundGroup == null) {
                List<AdaptiveMethod> newGroup = new ArrayList<AdaptiveMethod>();
                newGroup.add(firstMethod);
                methodGroups.groups.add(newGroup);
                groups.add(newGroup);
            } else {
                groups.add(foundGroup);
            }
        }

        // Example: first methods A and C with factory groups [A,X] and [C] give [[A],[C]]. With
        // one group [A,C], they give [[A,C]].
        methodsToVerify.methodsList = new ArrayList<>(groups);

        return methodsToVerify;
    }

    public static ArrayList<AdaptiveMethod> collectFirstMethods(HashMap<String, AdaptiveResponse.AuthMethods> sequences, Collection<String> indexes) {

        ArrayList<AdaptiveMethod> firstMethods = new ArrayList<>();


        for (String index : indexes) {
            AdaptiveResponse.AuthMethods authMethods = sequences.get(index);
            // Missing keys and empty sequences contribute nothing, so the result can be shorter
            // than indexes.
            if (authMethods != null &&
                    authMethods.methods != null &&
                    !authMethods.methods.isEmpty()) {
                firstMethods.add(authMethods.methods.get(0));
            }
        }

        return firstMethods;
    }

    public void updateStartedSequences(AdaptiveMethod method, HashMap<String, AdaptiveResponse.AuthMethods> sequences) {
        // An empty list means no choice has been recorded yet, or that getMethods has reset it.
        boolean init = startedSequences.isEmpty();

        Set<String> seqIndexes = sequences.keySet();

        // Example: with {"0":[A,B],"1":[C,D]}, choosing C first leaves ["1"]. Choosing D next
        // keeps it, while choosing B would remove it.
        for (String seqIndex : seqIndexes) {

            if (init) {
                if (containsSameType(method, sequences.get(seqIndex))) {
                    // Add this sequence to the list
                    startedSequences.add(seqIndex);
                }
            } else {
                // at any later iteration only remove sequences from the list, do not add
                if (!containsSameType(method, sequences.get(seqIndex))) {
                    // Sequence does not contain the chosen method, remove it
                    startedSequences.remove(seqIndex);
                }
            }
        }
    }

    public static boolean containsSameType(AdaptiveMethod method, AdaptiveResponse.AuthMethods authMethods) {
        // Null or empty sequences never match.
        if (authMethods != null && authMethods.methods != null && !authMethods.methods.isEmpty()) {
            for (AdaptiveMethod methodToCheck : authMethods.methods) {
                if (method.isSameTypeName(methodToCheck)) {
                    return true;
                }
            }
        }
        return false;
    }

}
