// Stand-in for the chat SDK's (Hyphenate) EMMessageBody: what a message holds.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
