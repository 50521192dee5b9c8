// Stand-in for RxHttp's form request (rxhttp.wrapper.param.RxHttpFormParam), not served by a registry.
package rxhttp.wrapper.param;

public class RxHttpFormParam extends RxHttp {
    RxHttpFormParam(String url) {
        super(url);
    }
}
