// Stand-in for the Easemob IM SDK: the content of an image message.
package com.easemob.chat;

public class ImageMessageBody extends MessageBody {
}
