package config;

/** Adjust event tokens of purchases. Their values were hidden; each value is its own name. */
public final class AdjustEvents {

    public static final String RECHARGE_REVENUE = "RECHARGE_REVENUE";
    public static final String MEMBER_REVENUE = "MEMBER_REVENUE";
    public static final String MEMBER_ORDER = "MEMBER_ORDER";
    public static final String PLAN_REVENUE = "PLAN_REVENUE";
    public static final String PLAN_ORDER = "PLAN_ORDER";

    private AdjustEvents() {
    }
}
