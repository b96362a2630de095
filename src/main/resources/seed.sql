-- Lookup rows; MERGE keeps the script safe to run on every start.

-- SSNType
MERGE INTO SSN_TYPE (ID, CODE, NAME) KEY(ID) VALUES (1, 'ACTIVE', 'Active');
