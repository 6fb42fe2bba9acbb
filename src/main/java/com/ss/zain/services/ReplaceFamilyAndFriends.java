package com.ss.zain.services;

/**
 * Opened by the family-and-friends Replace button. The fragment that AddFamilyAndFriends hosts
 * holds both the add and the replace fields, so this is the same host.
 */
public class ReplaceFamilyAndFriends extends AddFamilyAndFriends {
}
