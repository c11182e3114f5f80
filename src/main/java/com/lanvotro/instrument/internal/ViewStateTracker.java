/*
 * Builds a tree of state objects parallel to an Android View hierarchy or a Compose LayoutNode
 * tree, and registers those states with the Core's StateRegistry. States are reused when found by
 * hash code: views are looked up in ViewStateMap and nodes in the layout tree. Static sets keyed
 * by view hash codes hold per-view flags, which updateViewState copies onto new states. Views and
 * nodes recurse into each other: a ComposeViewState descends into its LayoutNode, and an
 * InteropViewState that hosts a View descends back through buildViewTree. After a full build,
 * createStates pushes queued callbacks down the tree, dispatches ON_VIEW_STATES_CREATED and
 * flushes the registry.
 */
package com.lanvotro.instrument.internal;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.LayoutNode;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Tracks view hierarchies and creates view states for tracking.
 */
public final class ViewStateTracker {
    /**
     * Filled by trackView and by isTracked; a view whose hash is here becomes a standalone
     * ViewRootState in buildViewTree, and its children are not walked.
     */
    public static final Set<Integer> ignoredViewIds = new HashSet<>();
    /**
     * Filled by ignoreView and excludeView; updateViewState sets a state's ignored flag from it.
     */
    public static final Set<Integer> ignoredViewIds2 = new HashSet<>();
    /**
     * Filled only by excludeView; updateViewState sets forced from it and never clears it.
     */
    public static final Set<Integer> forcedViewIds = new HashSet<>();
    /**
     * Filled by markViewDirty; it is read together with ignoredViewIds2 in updateViewState.
     */
    public static final Set<Integer> dirtyViewIds = new HashSet<>();

    /**
     * Keyed by view id and filled by putIdLabel and putIdTag.
     */
    public static final Map<Integer, String> idNames = new ConcurrentHashMap<>();
    public static final Map<Integer, String> idLabels = new ConcurrentHashMap<>();
    public static final Map<Integer, String> idTags = new ConcurrentHashMap<>();

    /**
     * Weak keys let the held objects be collected; entries whose referent is gone are skipped. The
     * map is handed to the session logger in reportViewName, and createStates consumes and clears
     * it.
     */
    public static final Map<WeakReference<Object>, ViewCallbacks.CallbackHolder> pendingCallbacks = new HashMap<WeakReference<Object>, ViewCallbacks.CallbackHolder>();

    /**
     * Leaves pendingCallbacks alone; that map is emptied only at the end of createStates.
     */
    public static void clearAll() {
        ignoredViewIds.clear();
        ignoredViewIds2.clear();
        forcedViewIds.clear();
        dirtyViewIds.clear();
        idNames.clear();
        idLabels.clear();
        idTags.clear();
    }

    /**
     * @param layout Compose LayoutNode, or Android view
     * @return ViewState built for this layout
     */
    public static ViewState createStates(Object layout, final Snapshot snapshot) {
        // A layout that is neither a View nor a LayoutNode yields null, but the callback pass,
        // dispatch and flush below still run.
        ViewState viewState = null;
        if (layout instanceof View) {
            viewState = buildViewTree((View) layout, null, snapshot);
        } else if(ComposeSupport.isLayoutNode(layout)) {
            viewState = createNodeStates(null, (LayoutNode) layout, snapshot);
        }

        if (pendingCallbacks.size() > 0) {
            try {
                // Each live key's callback is pushed to its state and all descendants that have
                // states. An exception abandons the remaining entries, but the map is still
                // cleared, so entries never carry over to the next build.
                for (Map.Entry<WeakReference<Object>, ViewCallbacks.CallbackHolder> e : pendingCallbacks.entrySet()) {
                    Object o = e.getKey().get();
                    ViewCallbacks.CallbackHolder callbacks = e.getValue();
                    if (o != null && callbacks != null) {
                        propagateCallback(o, callbacks);
                    }
                }
            } catch (Throwable e) {
                //swallow exception
            }
            pendingCallbacks.clear();
        }

        // Listeners are told only after the whole tree and its callbacks are in place; the
        // registry is flushed after that.
        Core.getInstance().getEvents().dispatch(Events.EventType.ON_VIEW_STATES_CREATED);

        Core.getInstance().getStateRegistry().flush();

        return viewState;
    }

    public static ViewRootState createViewState(final View targetView) {
        return new ViewRootState(targetView);
    }

    public static void attachViewState(View view, ViewStateNode viewStateNode, final Snapshot snapshot) {
        // Does nothing unless all three arguments are non-null; a Destinations state is applied to
        // the snapshot with a null second argument.
        if (view != null && viewStateNode != null && snapshot != null) {
            viewStateNode.setSnapshot(snapshot);
            if (viewStateNode.state instanceof Destinations) {
                ((Destinations) viewStateNode.state).apply(snapshot, null);
            }
        }
    }

    /**
     * Create a view state and register it for the view
     * @param view View tied to the state
     * @param parentState State attached to the parent View, state of this view inherits from it
     * @return ViewState
     */
    public static ViewNodeState createViewStateFor(View view, ViewNodeState parentState) {
        // Unlike getOrCreateViewState, this always makes a fresh state and overwrites any cached
        // one for the hash code. It neither registers the state nor reports its name.
        ViewNodeState viewState = ViewNodeState.of(view);
        updateViewState(view, viewState, parentState);
        ViewStateMap.put(view.hashCode(), viewState);
        return viewState;
    }

    public static String getIdName(int viewId) {
        return idNames.get(viewId);
    }

    public static String getIdLabel(int viewId) {
        return idLabels.get(viewId);
    }

    public static String getIdTag(int viewId) {
        return idTags.get(viewId);
    }

    public static ViewStateNode getOrCreateViewState(View view, NodeState parentState, Snapshot snapshot) {
        StateRegistry registry = Core.getInstance().getStateRegistry();
        ViewStateNode viewWrapper = null;
        if (view != null) {
            // A cached state is reused with its view reference refreshed. Only a new state gets
            // the flags from updateViewState, a name report and its own registration.
            ViewNodeState state = (ViewNodeState) ViewStateMap.getStates().get(view.hashCode());
            if (state != null) {
                state.setView(view);
                viewWrapper = ViewStateNode.wrap(state);
            } else {
                ViewNodeState newState = ViewNodeState.of(view);
                updateViewState(view, newState, parentState);
                ViewStateMap.put(view.hashCode(), newState);
                viewWrapper = ViewStateNode.wrap(newState);
                reportViewName(view, viewWrapper);
                registry.register(newState);
            }
            // The snapshot is attached on both paths, so a reused state also picks up the current
            // snapshot.
            attachViewState(view, viewWrapper, snapshot);
        }
        registry.register(viewWrapper);
        return viewWrapper;
    }

    /**
     * Build up a parallel view state tree, setting parent child relationships
     */
    public static ViewStateNode buildViewTree(View view, ViewStateNode result, Snapshot snapshot) {
        Core core = Core.getInstance();
        try {
            // isTracked can also add the view to ignoredViewIds as a side effect, so this check
            // may change state for later calls.
            if (isTracked(view)) {
                ViewRootState rootState = new ViewRootState(view);
                ViewStateMap.put(view.hashCode(), (ViewNodeState) rootState.state);
                return rootState;
            }

            // At top level no state is passed in, so the parent's state is looked up in
            // ViewStateMap.parentStates by the parent's hash code.
            if (result == null) {
                NodeState parentViewState = null;
                if (view.getParent() instanceof View) {
                    parentViewState = ViewStateMap.parentStates.get(view.getParent().hashCode());
                }

                result = getOrCreateViewState(view, parentViewState, snapshot);
            }

            // Children are walked only for a ViewGroup with a ViewNodeState whose owner is not an
            // active VisibilityState.
            boolean isViewGroupWithChildren = view instanceof ViewGroup
                    && result != null
                    && result.state instanceof ViewNodeState
                    && (!(((ViewNodeState) result.state).owner.get() instanceof VisibilityState)
                    || !((VisibilityState) ((ViewNodeState) result.state).owner.get()).isActive());

            // A Compose host returns before any Android child is walked. When tracking is enabled,
            // its LayoutNode tree is built beneath it instead.
            if (result instanceof ComposeViewState) {
                core.addTrackedView(view);

                if (core.isTrackingEnabled()) {
                    try {
                        final ComposeViewState root = (ComposeViewState) result;
                        LayoutNode layoutNode = ComposeViewState.getLayoutNode(root.composeView.get());
                        createNodeStates(root, layoutNode, snapshot);
                    } catch (Throwable e) {
                        //ignore
                    }
                }
                return result;
            }

            if (!isViewGroupWithChildren) {
                return result;
            }

            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                // A child whose getParent is not this group is skipped.
                if (child != null && (child.getParent() == viewGroup)) {
                    ViewStateNode childState = getOrCreateViewState(child, result.state, snapshot);
                    if (childState != null) {
                        // For a child in ignoredViewIds, the returned node is a new ViewRootState
                        // rather than childState, and that returned node is the one added.
                        ViewStateNode childResult = buildViewTree(child, childState, snapshot);
                        result.addChild(childResult);
                    }
                }
            }
        } catch (Exception e) {
            //ignore
        }

        // Any Exception ends the walk, and the partly built result is returned as it stands.
        return result;
    }

    public static ViewState createStatesIfReady(Object layout, Snapshot snapshot) {
        Core core = Core.getInstance();
        ViewState viewState = null;
        // Unlike createStates, children are not walked: only the top View's state, or a root
        // LayoutNode state when tracking is enabled, is created. No callback pass or event
        // dispatch follows.
        if (layout instanceof View) {
            viewState = getOrCreateViewState((View) layout, null, snapshot);
        } else if (ComposeSupport.isLayoutNode(layout) && core.isTrackingEnabled()) {
            viewState = createLayoutNodeState((LayoutNode) layout, null, snapshot, true);
        }
        core.getStateRegistry().flush();
        return viewState;
    }

    public static ComposeState createNodeStates(ViewState parent, LayoutNode layout, Snapshot snapshot) {
        ComposeState root = null;
        ComposeState result = null;
        if (layout != null) {
            // With no parent, a root node state is made and its children are built under it, and
            // the root is returned. A ComposeState parent gets the node's children directly. Any
            // other parent gets the node itself through createLayoutState.
            if (!(parent instanceof ComposeState)) {
                if (parent != null) {
                    return createLayoutState(layout, parent, snapshot);
                }
                parent = root = createLayoutNodeState(layout, null, snapshot, false);
                attachComposeState(root, snapshot);
            }
            for (LayoutNode childNode : Core.getInstance().getLayoutTree().childrenOf(layout)) {
                // result is overwritten on each pass, so without a root the state of the last
                // child is returned, which is null if that child was not ready.
                result = createLayoutState(childNode, parent, snapshot);
            }
        }
        if (root != null) {
            result = root;
        }
        return result;
    }

    public static ComposeState createLayoutState(LayoutNode layout, ViewState parent, final Snapshot snapshot) {
        ComposeState result = null;
        LayoutTree tree = Core.getInstance().getLayoutTree();
        // A node that is not ready is marked NOT_READY, gets no state and is not added to parent;
        // parent must be non-null because parent.state is read.
        if (LayoutTree.isReady(layout)) {
            result = createLayoutNodeState(layout, parent.state, snapshot, false);
            // Children are built and any hosted View is attached before this state is added to
            // parent.
            createNodeStates(result, layout, snapshot);
            attachComposeState(result, snapshot);
            parent.addChild(result);
        } else {
            tree.setState(layout, LayoutTree.State.NOT_READY);
        }
        return result;
    }

    public static ComposeState createLayoutNodeState(final LayoutNode node,
                                                       final NodeState parentState,
                                                       final Snapshot snapshot,
                                                       final boolean isRoot) {
        NodeState inheritedState = parentState;
        Core core = Core.getInstance();
        StateRegistry registry = core.getStateRegistry();
        // Node states are reused by node hash code; only a new one is registered here and in the
        // layout tree, while a fresh ComposeState is made on every call.
        LayoutNodeState layoutNodeState = core.getLayoutTree().findState(node.hashCode());
        boolean newState = false;
        if (layoutNodeState == null) {
            layoutNodeState = LayoutNodeState.of(node);
            registry.register(layoutNodeState);
            newState = true;
        } else {
            layoutNodeState.setNode(node);
        }

        ComposeState composeState;
        // Without a parent state, the layout tree's state for the node supplies the inherited
        // flags.
        if (inheritedState == null) {
            inheritedState = core.getLayoutTree().getNodeState(node);
        }
        if (inheritedState != null) {
            layoutNodeState.ignored = inheritedState.ignored;
            layoutNodeState.forced = inheritedState.forced;
            layoutNodeState.dirty = inheritedState.dirty;

            // Example: an existing state with ready=true keeps true even when the inherited value
            // is false, while false becomes whatever the parent holds.
            if(!layoutNodeState.ready) {
                //once ready is asserted, maintain it
                layoutNodeState.ready = inheritedState.ready;
            }
        }

        composeState = ComposeState.of(layoutNodeState, isRoot);
        composeState.setSnapshot(snapshot);

        if (newState) {
            core.getLayoutTree().register(composeState);
        }

        reportViewName(node, composeState);

        // Bounds are applied only to node states that implement BoundedNode, using the flags just
        // inherited.
        if (layoutNodeState instanceof BoundsHelper.BoundedNode) {
            BoundsHelper.apply((BoundsHelper.BoundedNode) layoutNodeState, layoutNodeState.ignored, layoutNodeState.dirty, layoutNodeState.ready);
        }
        registry.register(composeState);
        return composeState;
    }

    public static void attachComposeState(ComposeState composeState, final Snapshot snapshot) {
        if (composeState instanceof InteropViewState) {
            ViewState root = (InteropViewState) composeState;
            View view = ((ViewHost) root.state).getView();
            // Only an interop state that actually hosts a View is frozen. Its View subtree is then
            // built under composeState.state and linked back with setViewState.
            if (view != null) { //this hosts an android view
                root.setFrozen(true);
            }
            ViewStateNode viewState = null;
            if (view != null) {
                viewState = getOrCreateViewState(view, composeState.state, snapshot);
                buildViewTree(view, viewState, snapshot);
                composeState.setViewState(viewState);
            }
        }
    }

    public static void reportViewName(Object node, ViewState state) {
        // Only named states are reported, and only while the session logger is enabled;
        // pendingCallbacks goes along so the logger can use it, and exceptions are dropped.
        if (state instanceof BoundsHelper.NamedState && Core.getInstance().getSessionLogger().isEnabled()) {
            try {
                String name = ((BoundsHelper.NamedState) state).getName();
                Core.getInstance().getSessionLogger().logView(node, name, pendingCallbacks);
            } catch (Exception e) {
                //swallow exception
            }
        }
    }

    public static void propagateCallback(final Object node, final ViewCallbacks.CallbackHolder callback) {
        if (node != null) {
            NodeState result = null;
            int nodeId = node.hashCode();
            Core core = Core.getInstance();
            // Views are found in ViewStateMap by hash code, and other nodes in the layout tree
            // only when tracking is enabled. A node without a state stops the recursion, so its
            // descendants keep their callbacks.
            if (node instanceof View) {
                result = (NodeState) ViewStateMap.getStates().get(nodeId);
            } else if (core.isTrackingEnabled()) {
                result = core.getLayoutTree().findState(nodeId);
            }

            if (result != null) {
                result.setCallback(callback);
                if (node instanceof ViewGroup) {
                    for (int i = 0; i < ((ViewGroup) node).getChildCount(); i++) {
                        propagateCallback(((ViewGroup) node).getChildAt(i), callback);
                    }
                } else if (ComposeSupport.enabled && ComposeSupport.isLayoutNode(node)) {
                    for (LayoutNode child : Core.getInstance().getLayoutTree().childrenOf((LayoutNode) node)) {
                        propagateCallback(child, callback);
                    }
                }
            }
        }
    }

    public static void trackView(int viewHashCode) {
        // Adds to the same set isTracked consults, so the view becomes a standalone root in
        // buildViewTree.
        ignoredViewIds.add(viewHashCode);
    }

    /**
     * Sets only the ignore flag source; excludeView also forces the view.
     */
    public static void ignoreView(View view) {
        if (view != null) {
            ignoredViewIds2.add(view.hashCode());
        }
    }

    public static boolean isTracked(View view) {
        boolean globallyIgnored = false;
        if (view != null) {
            globallyIgnored = ignoredViewIds.contains(view.hashCode());
            // A view the session logger accepts is cached here, so it stays true without asking
            // the logger again until clearAll.
            if (!globallyIgnored && Core.getInstance().getSessionLogger().isTrackable(view)) {
                ignoredViewIds.add(view.hashCode());
                globallyIgnored = true;
            }
        }
        return globallyIgnored;
    }

    public static void excludeView(View view) {
        if (view != null) {
            ignoredViewIds2.add(view.hashCode());
            forcedViewIds.add(view.hashCode());
        }
    }

    public static void markViewDirty(View view) {
        if (view != null) {
            dirtyViewIds.add(view.hashCode());
        }
    }

    //applies the ignored, dirty and forced flags to the view state and inherits from the parent state
    public static void updateViewState(View view, ViewNodeState viewState, NodeState parentViewState) {
        int viewId = view.hashCode();
        // Both sets are read only while at least one is non-empty, and only if the state is not
        // already ignored. Example: with ignoredViewIds2 = {42}, no dirty ids and hash 42, ignored
        // becomes true and dirty false.
        if (!(ignoredViewIds2.isEmpty() && dirtyViewIds.isEmpty())) {
            if(!viewState.ignored) {
                viewState.ignored = ignoredViewIds2.contains(viewId);
                viewState.dirty = dirtyViewIds.contains(viewId);
            }
        }

        if (forcedViewIds.contains(viewId)) {
            viewState.forced = true;
        }

        // Inheritance runs after the view's own flags are set.
        viewState.inheritFrom(parentViewState);

        // The callback lookup is made only for non-ignored ViewGroups, and ignored is read after
        // inheritFrom has run.
        if (!viewState.ignored && view instanceof ViewGroup) {
            ViewCallbacks.CallbackHolder callback = Core.getInstance().getSessionLogger().findCallback(viewState);
            if (callback != null) {
                viewState.setCallback(callback);
            }
        }
    }

    public static void putIdTag(int viewId, String tag) {
        idTags.put(viewId, tag);
    }

    public static void putIdLabel(int viewId, String label, String text) {
        // The label always goes into idNames, while idLabels changes only for non-empty text, so
        // an empty text keeps any earlier entry.
        idNames.put(viewId, label);
        if (!StringUtils.isEmpty(text)) {
            idLabels.put(viewId, text);
        }
    }
}
