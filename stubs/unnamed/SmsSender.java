package unnamed;

/**
 * STAND-IN for the SMS billing service, which is not rebuilt: every send answers unpaid, so no
 * service is bought. Only a test's own call to setPaid makes it answer paid.
 */
public final class SmsSender {
    private static boolean paid;

    /** Sends one message of a purchase; true when it was paid. */
    public static boolean send(String first, String second) {
        return paid;
    }

    /** For tests only: the answer of the following sends. */
    public static void setPaid(boolean answer) {
        paid = answer;
    }
}
