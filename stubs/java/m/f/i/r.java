// Stand-in for RxHttp's form request (rxhttp.wrapper.param.RxHttpFormParam), not served by a registry.
package m.f.i;

public class r extends p {
    r(String url) {
        super(url);
    }
}
