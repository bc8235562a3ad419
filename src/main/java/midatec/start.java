package midatec;

/**
 * Declares no members, so nothing in this file runs.
 */
public class start {
}
