/*
 * Decodes faction messages from the server as protobuf bytes, updates the shared DataCenter
 * faction and role records, saves the faction, and reports through notifyResult. Event 3000
 * carries full faction info, 3001 a member change and 3002 a removal, which FactionResultListener
 * routes to its hooks. A member-join push that arrives before the player has a faction does not
 * report an event. Instead it stores the faction id on the role card and sends request 10004 with
 * that id. Input that is not a byte array is ignored for all three commands.
 */
package com.tencent.tmgp.ylonline.app;

import com.google.protobuf.InvalidProtocolBufferException;
import com.tencent.tmgp.ylonline.data.DataCenter;
import com.tencent.tmgp.ylonline.data.FactionCard;
import com.tencent.tmgp.ylonline.data.RoleCard;
import com.tencent.tmgp.ylonline.pb.FamilyIdMessage;
import com.tencent.tmgp.ylonline.pb.LoginRequest;
import com.tencent.tmgp.ylonline.pb.Record;
import com.tencent.tmgp.ylonline.pb.RecordList;
import com.tencent.tmgp.ylonline.utils.IdFormatter;

import java.util.List;

/**
 * 处理军团相关逻辑 Handler
 * 
 */
public class FactionHandler extends BaseHandler {
	protected FactionHandler(BaseApplicationImpl app) {
		super(app);
	}

	@Override
	protected Class getListenerClass() {
		return FactionResultListener.class;
	}

	@Override
	public void onReceive(int cmd, Object data) {

		switch (cmd) {
		// Full faction info arrives in a LoginRequest message whose fields are reused: timestamp
		// is the faction id, payload the name, retryCount the country, signature the introduction,
		// and items the member list.
		case 20004:
			if (!(data instanceof byte[])) {
				break;
			}

			byte[] buf = (byte[]) data;
			if (null != buf && buf.length != 0) {
				try {
					LoginRequest loginRequest = LoginRequest.parseFrom(buf);
					// A header return code of 1 is a server-side failure and reports 3000 false
					// with the raw bytes.
					if (loginRequest.getHeader().getRetCode() == 1) {
						notifyResult(3000, false, data);
					} else {
						FactionCard factionCard = DataCenter.getInstance()
								.createFaction();
						factionCard.factionidL = loginRequest.getTimestamp();
						factionCard.factionid = IdFormatter
								.format(loginRequest.getTimestamp());
						factionCard.factionname = IdFormatter
								.format(loginRequest.getPayload());
						factionCard.countryid = loginRequest.getRetryCount();
						factionCard.introduction = IdFormatter
								.format(loginRequest.getSignature());
						// The member count is taken from the number of items, not from a separate
						// field.
						factionCard.membercount = loginRequest
								.getItemsCount();
						List<Record> memberList = loginRequest
								.getItemsList();
						// Clearing first makes the received list replace the stored members rather
						// than merge with them.
						factionCard.clearMember();

						for (int i = 0; i < memberList.size(); i++) {
							Record record = memberList.get(i);
							factionCard.addMember(
									IdFormatter.format(record.getTime()),
									IdFormatter.format(record.getContent()),
									record.getLevel());
						}
						// Saving happens before the event, so listeners run after the stored copy
						// is updated.
						DataCenter.getInstance().updateFaction2DB();
						notifyResult(3000, true, factionCard);
					}

				} catch (InvalidProtocolBufferException e) {
					e.printStackTrace();
					notifyResult(3000, false, data);
				}

			} else {
				notifyResult(3000, false, data);
			}

			break;
		// A member change comes as a RecordList. Its time field is the faction id, level 1 adds
		// the listed records as members and level 2 removes them by formatted id. With any other
		// level, an existing faction is still saved and reported unchanged.
		case 21004: {
			if (!(data instanceof byte[])) {
				break;
			}

			byte[] buf1 = (byte[]) data;
			if (buf1 == null || buf1.length == 0) {
				notifyResult(3001, false, data);
				break;
			}

			RecordList recordList = null;
			try {
				recordList = RecordList.parseFrom(buf1);
				long familyId = recordList.getTime();
				int level = recordList.getLevel();
				List<Record> records = recordList.getItemsList();

				FactionCard factionCard = null;
				// If the role has no faction yet, the break leaves the whole switch, so no save
				// and no event happen.
				if (1 == level) {
					if (!DataCenter.getInstance().createRoleCard()
							.hasFaction()) {
						DataCenter.getInstance().createRoleCard().factionIdL = familyId;
						DataCenter.getInstance().createRoleCard().factionId = IdFormatter
								.format(familyId);
						BaseApplicationImpl.getInstance().sendRequest(
								10004,
								familyId);
						break;
					}

					factionCard = DataCenter.getInstance().createFaction();
				} else {
					factionCard = DataCenter.getInstance().getFaction();
				}

				// A null card, for example a removal when no faction is stored, skips both the
				// save and the event.
				if (factionCard != null) {
					for (int count = 0; count < records.size(); ++count) {
						Record record = records.get(count);
						String id = null;
						if (1 == level) {
							factionCard.addMember(
									IdFormatter.format(record.getTime()),
									IdFormatter.format(record.getContent()),
									record.getLevel());
						} else if (2 == level) {
							id = IdFormatter.format(record.getTime());
							// When the removed id is the player's own, the role's faction ids are
							// reset and the faction deleted. The break ends only the loop, so
							// later records are skipped but the save and event 3001 still follow.
							if (DataCenter.getInstance().createRoleCard().roleId
									.equals(id)) {
								DataCenter.getInstance().createRoleCard().factionId = "";
								DataCenter.getInstance().createRoleCard().factionIdL = 0;
								DataCenter.getInstance().delFaction();
								break;
							}
							factionCard.delMember(id);
						}
					}

					DataCenter.getInstance().updateFaction2DB();
					notifyResult(3001, true, factionCard);
				}
			} catch (InvalidProtocolBufferException e) {
				e.printStackTrace();
				notifyResult(3001, false, data);
			}
			break;
		}
		// The removal message carries one family id field, compared with the role's faction id.
		// Example: role factionIdL 42 and message 42 resets the ids to 0 and "", deletes, saves
		// and reports 3002 true. A message with 7 returns with no event.
		case 21006: {
			if (!(data instanceof byte[])) {
				break;
			}

			byte[] buf2 = (byte[]) data;
			if (buf2 == null || buf2.length == 0) {
				notifyResult(3002, false, data);
				break;
			}

			FamilyIdMessage buffer = null;
			try {
				buffer = FamilyIdMessage.parseFrom((byte[]) data);
				long familyIdL = buffer.getFamilyId();
				RoleCard roleCard = DataCenter.getInstance().createRoleCard();
				if (roleCard == null || roleCard.factionIdL != familyIdL) {
					return;
				}

				roleCard.factionIdL = 0;
				roleCard.factionId = "";
				DataCenter.getInstance().delFaction();
				DataCenter.getInstance().updateFaction2DB();
				notifyResult(3002, true, data);

			} catch (InvalidProtocolBufferException e) {
				e.printStackTrace();
				notifyResult(3002, false, data);
			}

			break;
		}
		}

	}
}
