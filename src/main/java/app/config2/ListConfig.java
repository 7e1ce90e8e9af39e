package app.config2;

/**
 * The list part of a ConfigHolder. No list setting is read anywhere yet, so it carries none;
 * ConfigHolder hands out a fresh one when none was set.
 */
public class ListConfig {
}
