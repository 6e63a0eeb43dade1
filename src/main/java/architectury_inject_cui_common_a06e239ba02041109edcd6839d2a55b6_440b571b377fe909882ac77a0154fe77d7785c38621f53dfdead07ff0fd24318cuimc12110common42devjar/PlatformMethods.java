/*
 * Names the loader this build targets: getCurrentTarget always returns the fixed string "fabric".
 */
package architectury_inject_cui_common_a06e239ba02041109edcd6839d2a55b6_440b571b377fe909882ac77a0154fe77d7785c38621f53dfdead07ff0fd24318cuimc12110common42devjar;

public final class PlatformMethods {
    public static String getCurrentTarget()
    {
        return "fabric";
    }
}
