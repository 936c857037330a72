/*
 * Provides a static, argument-free execute entry point; calling it has no effect.
 */
package net.norlebex.arcanumofwisdom.procedures;

public class ArcanaDimensionMobRulesProcedure {
    public static void execute() {}
}
