// Stand-in for AdMob's client API broker, handed to the native ad loader's builder.
package y5;

public final class c_2 {
}
