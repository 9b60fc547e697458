/*
 * Declares no members; it only extends n6.a_2.e_2.
 */
package signin;

public interface SignInApiOptions extends n6.a_2.e_2 {
}
