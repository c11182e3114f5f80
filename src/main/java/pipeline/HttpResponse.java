package pipeline;

import io.ktor.utils.io.s_2;

import jp.v_2;
import jp.y_2;
import jp.z_2;

import jq.k0_2;

import tp.b_2;

import uo.c_2;

/**
 * Response details are left to subclasses; only the text form is fixed here.
 */
public abstract class HttpResponse implements v_2, k0_2 {
    public abstract s_2 content();

    public abstract c_2 call();

    public abstract b_2 requestTime();

    public abstract b_2 responseTime();

    public abstract z_2 status();

    public abstract y_2 version();

    @Override
    public final String toString() {
        // Shows the request URL and the status, as HttpResponse[url, status].
        return "HttpResponse[" + ResponseBodyReader.of(this).url() + ", " + status() + "]";
    }
}
