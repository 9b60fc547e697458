// Stand-in name: AdLoadResult.show takes its slot builder under this name (R8's name for Kotlin's Function1, l =
// invoke). A class, not an interface, so that Kotlin callers' builder lambdas go to app.ads.show(context) { … }, the
// Kotlin form that hands them on as one of these.
package uc;

public abstract class l_2<P, R> {
    public abstract R l(P value);
}
