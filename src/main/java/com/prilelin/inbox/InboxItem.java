/*
 * Models the three kinds of inbox entry (conversation, listing offer and refi) as final nested
 * subclasses of a base whose private constructor keeps every subclass inside this type. Each
 * subclass holds immutable fields and gives value-style equals, hashCode and toString over all of
 * them. Ordering goes through compareTo, which delegates to compareDates, which asks the
 * Companion's sortDateOf for one date per item and puts the later date first, so a sorted list
 * runs newest to oldest.
 */
package com.prilelin.inbox;

import com.prilelin.api.models.ConversationSummaryMessage;
import com.prilelin.api.models.MessageUser;
import com.prilelin.api.models.OfferStatus;

import java.util.Date;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Ordering looks only at the sort date, so two items that differ in other fields but share a date
 * compare as 0, while equals checks every field.
 */
public abstract class InboxItem implements Comparable<InboxItem> {
  /**
   * Stateless helper that computes sort dates; this is its single instance, created when the class
   * loads.
   */
  public static final Companion Companion = new Companion();

  /**
   * Being private, this constructor can be called only from classes nested in InboxItem; the three
   * shown below are all final.
   */
  private InboxItem() {
  }

  // Newer items sort before older ones.
  public int compareDates(InboxItem other) {
    Date date = Companion.sortDateOf(this);
    // Compares other's date against this one, which reverses the usual order. For example, if this
    // item is dated the 2nd and other the 1st, the result is negative, so this item sorts ahead.
    return Companion.sortDateOf(other).compareTo(date);
  }

  @Override
  public int compareTo(InboxItem other) {
    // Delegating here means any sort of InboxItem values by natural order uses the newest-first
    // rule.
    return this.compareDates(other);
  }

  /**
   * Entry built from one refi transaction; its createdAt is the date sortDateOf uses to order it.
   */
  public static final class RefiItem extends InboxItem {
    private final int id;
    private final Date createdAt;
    private final String headline;
    private final MessageUser otherParty;

    public final int getId() {
      return id;
    }

    public RefiItem(int id, Date createdAt, String headline, MessageUser otherParty) {
      super();
      this.id = id;
      this.createdAt = createdAt;
      this.headline = headline;
      this.otherParty = otherParty;
    }

    public final Date getCreatedAt() {
      return this.createdAt;
    }

    public final String getHeadline() {
      return this.headline;
    }

    public final MessageUser getOtherParty() {
      return this.otherParty;
    }

    @Override
    public boolean equals(Object obj) {
      // The same reference is equal at once. Otherwise the object must be a RefiItem with an equal
      // id and with createdAt, headline and otherParty equal under the null-tolerant
      // Intrinsics.areEqual. Items of the other subclasses never equal it.
      if (this != obj) {
        if (obj instanceof InboxItem.RefiItem) {
          InboxItem.RefiItem other = (InboxItem.RefiItem) obj;
          if (this.id == other.id && Intrinsics.areEqual(this.createdAt, other.createdAt)
              && Intrinsics.areEqual(this.headline, other.headline)
              && Intrinsics.areEqual(this.otherParty, other.otherParty)) {
            return true;
          }
        }
        return false;
      } else {
        return true;
      }
    }

    @Override
    public int hashCode() {
      // Folds the fields in declaration order with multiplier 31, and a null field adds 0.
      // Example: id 1 with every other field null gives 31, then 961, then 29791, plus 0, so
      // 29791.
      int result = this.id;
      result *= 31;
      Date createdAt = this.createdAt;
      int otherPartyHash = 0;
      int hash = (result + (createdAt != null ? createdAt.hashCode() : 0)) * 31;
      String headline = this.headline;
      hash = (hash + (headline != null ? headline.hashCode() : 0)) * 31;
      MessageUser otherParty = this.otherParty;
      if (otherParty != null) {
        otherPartyHash = otherParty.hashCode();
      }

      return hash + otherPartyHash;
    }

    @Override
    public String toString() {
      return "Refi(id=" + this.id + ", createdAt=" + this.createdAt + ", headline=" + this.headline
          + ", otherParty=" + this.otherParty + ")";
    }
  }

  /**
   * One offer on a listing transaction; createdAt is the offer's own date, while headline and
   * otherParty come from the listing it belongs to.
   */
  public static final class OfferItem extends InboxItem {
    private final int id;
    private final int buyerId;
    private final double amount;
    private final Date createdAt;
    private final String headline;
    private final MessageUser otherParty;
    private final OfferStatus status;

    public final int getId() {
      return id;
    }

    public final int getBuyerId() {
      return buyerId;
    }

    public final double getAmount() {
      return amount;
    }

    public OfferItem(int id, int buyerId, double amount, Date createdAt,
                     String headline, MessageUser otherParty,
                     OfferStatus status) {
      super();
      this.id = id;
      this.buyerId = buyerId;
      this.amount = amount;
      this.createdAt = createdAt;
      this.headline = headline;
      this.otherParty = otherParty;
      this.status = status;
    }

    public final Date getCreatedAt() {
      return this.createdAt;
    }

    public final String getHeadline() {
      return this.headline;
    }

    public final MessageUser getOtherParty() {
      return this.otherParty;
    }

    public final OfferStatus getStatus() {
      return this.status;
    }

    @Override
    public boolean equals(Object obj) {
      if (this != obj) {
        if (obj instanceof InboxItem.OfferItem) {
          InboxItem.OfferItem other = (InboxItem.OfferItem) obj;
          // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
          // matches the bit-based hash of amount below.
          if (this.id == other.id && this.buyerId == other.buyerId
              && Double.compare(this.amount, other.amount) == 0
              && Intrinsics.areEqual(this.createdAt, other.createdAt)
              && Intrinsics.areEqual(this.headline, other.headline)
              && Intrinsics.areEqual(this.otherParty, other.otherParty)
              && Intrinsics.areEqual(this.status, other.status)) {
            return true;
          }
        }

        return false;
      } else {
        return true;
      }
    }

    @Override
    public int hashCode() {
      int result = this.id;
      result = (result * 31 + this.buyerId) * 31;
      long amountBits = Double.doubleToLongBits(this.amount);
      // Folds the 64 raw bits of amount into 32 by XOR of the high and low halves, the same value
      // Double.hashCode returns.
      int amountHash = (int) (amountBits ^ amountBits >>> 32);
      int hash = (result + amountHash) * 31;
      Date createdAt = this.createdAt;
      int statusHash = 0;
      hash = (hash + (createdAt != null ? createdAt.hashCode() : 0)) * 31;
      String headline = this.headline;
      hash = (hash + (headline != null ? headline.hashCode() : 0)) * 31;
      MessageUser otherParty = this.otherParty;
      hash = (hash + (otherParty != null ? otherParty.hashCode() : 0)) * 31;
      OfferStatus status = this.status;
      if (status != null) {
        statusHash = status.hashCode();
      }

      return hash + statusHash;
    }

    @Override
    public String toString() {
      return "Offer(id=" + this.id + ", buyerId=" + this.buyerId + ", amount=" + this.amount
          + ", createdAt=" + this.createdAt + ", headline=" + this.headline + ", otherParty="
          + this.otherParty + ", status=" + this.status + ")";
    }
  }

  /**
   * Has no date field of its own, so its place in the order comes from lastMessage's createdAt.
   */
  public static final class ConversationItem extends InboxItem {
    private final int id;
    private final MessageUser otherParty;
    private final ConversationSummaryMessage lastMessage;
    private final int vehicleId;
    private final String headline;
    private final int unreadMessageCount;

    public final int getId() {
      return id;
    }

    public ConversationItem(int id, MessageUser otherParty,
                            ConversationSummaryMessage lastMessage, int vehicleId,
                            String headline, int unreadMessageCount) {
      super();
      this.id = id;
      this.otherParty = otherParty;
      this.lastMessage = lastMessage;
      this.vehicleId = vehicleId;
      this.headline = headline;
      this.unreadMessageCount = unreadMessageCount;
    }

    public final MessageUser getOtherParty() {
      return this.otherParty;
    }

    public final ConversationSummaryMessage getLastMessage() {
      return this.lastMessage;
    }

    public final String getHeadline() {
      return this.headline;
    }

    @Override
    public boolean equals(Object obj) {
      if (this != obj) {
        if (obj instanceof InboxItem.ConversationItem) {
          InboxItem.ConversationItem other = (InboxItem.ConversationItem) obj;
          // All six fields take part, including unreadMessageCount, so the same conversation with
          // a new unread count is a different value.
          if (this.id == other.id && Intrinsics.areEqual(this.otherParty, other.otherParty)
              && Intrinsics.areEqual(this.lastMessage, other.lastMessage)
              && this.vehicleId == other.vehicleId
              && Intrinsics.areEqual(this.headline, other.headline)
              && this.unreadMessageCount == other.unreadMessageCount) {
            return true;
          }
        }

        return false;
      } else {
        return true;
      }
    }

    public final int getUnreadMessageCount() {
      return this.unreadMessageCount;
    }

    @Override
    public int hashCode() {
      // The fields are combined in declaration order with multiplier 31; the int fields vehicleId
      // and unreadMessageCount are added directly.
      int result = this.id;
      result *= 31;
      MessageUser otherParty = this.otherParty;
      int headlineHash = 0;
      result = (result + (otherParty != null ? otherParty.hashCode() : 0)) * 31;
      ConversationSummaryMessage lastMessage = this.lastMessage;
      result = ((result + (lastMessage != null ? lastMessage.hashCode() : 0)) * 31 + this.vehicleId) * 31;
      String headline = this.headline;
      if (headline != null) {
        headlineHash = headline.hashCode();
      }

      return (result + headlineHash) * 31 + this.unreadMessageCount;
    }

    @Override
    public String toString() {
      return "Conversation(id=" + this.id + ", otherParty=" + this.otherParty + ", lastMessage="
          + this.lastMessage + ", vehicleId=" + this.vehicleId + ", headline=" + this.headline
          + ", unreadMessageCount=" + this.unreadMessageCount + ")";
    }
  }

  /**
   * Holds no state; its private constructor leaves the static Companion field as the only
   * instance.
   */
  public static final class Companion {
    private Companion() {
    }

    /**
     * Picks the date that orders an item: a conversation's last message date, or the createdAt of
     * an offer or refi.
     */
    private final Date sortDateOf(InboxItem item) {
      Date createdAt;
      if (item instanceof ConversationItem) {
        ConversationSummaryMessage message = ((ConversationItem) item).getLastMessage();
        // Either a missing lastMessage or a null date on it falls through to the current-time
        // fallback below.
        if (message != null) {
          createdAt = message.getCreatedAt();
          if (createdAt != null) {
            return createdAt;
          }
        }
        // A conversation without a dated message sorts as if it were new.
        createdAt = new Date();
      } else if (item instanceof OfferItem) {
        createdAt = ((OfferItem) item).getCreatedAt();
      } else {
        // Any subtype other than the three shown has no date rule and raises
        // NoWhenBranchMatchedException.
        if (!(item instanceof RefiItem)) {
          throw new NoWhenBranchMatchedException();
        }
        createdAt = ((RefiItem) item).getCreatedAt();
      }
      return createdAt;
    }
  }
}
