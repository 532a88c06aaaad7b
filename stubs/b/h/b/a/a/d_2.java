// Stand-in for the ads SDK's ad request (d_2) and its builder (d_2.a_2); the SDK is not served.
package b.h.b.a.a;

public class d_2 {

    public d_2(a_2 builder, Object unused) {
    }

    public static class a_2 {
    }
}
