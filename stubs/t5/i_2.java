// Stand-in for AdMob's OnPaidEventListener under the name the code calls (a = onPaidEvent).
package t5;

public interface i_2 {
    void a(e_2 adValue);
}
