/*
 * Link opener for the For You target; all behaviour comes from BaseLinkOpener, and this class only
 * adds a tagged logger.
 */
package launcher;

import android.content.Context;

import app.links.BaseLinkOpener;
import deeplink.DeepLinkTarget;
import loggers.LoggerFactory;
import logging.TaggedLogger;

public final class ForYouAppLauncher extends BaseLinkOpener {
    public static final TaggedLogger TAG = LoggerFactory.createTaggedLogger("ForYouAppLauncher", "tag", "ForYouAppLauncher");

    public ForYouAppLauncher(Context context, DeepLinkTarget target) {
        super(context, target);
    }
}
